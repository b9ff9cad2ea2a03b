// Build tool: rewrites an old support-library AAR to AndroidX with Jetifier (what Gradle's Jetifier does).
// Usage: java -cp 'target/jetifier/*' scripts/Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.core.config.Config;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        // createProcessor with its defaults for versionSetName and dataBindingVersion (Kotlin's $default form).
        Method create = Processor.Companion.getClass().getMethod("createProcessor$default", Processor.Companion.getClass(),
                Config.class, boolean.class, boolean.class, boolean.class, String.class, String.class, int.class, Object.class);
        Processor processor = (Processor) create.invoke(null, Processor.Companion,
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, null, null, 48, null);
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
