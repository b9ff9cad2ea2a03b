/*
 * Screen that shows a WebView, loading either a URL or raw HTML taken from an intent extra or from
 * the intent's app-link data. Each navigation passes through a list of interceptors:
 * CommonInterceptUrl first, then any that subclasses return from buildInterceptUrl. The first
 * interceptor that claims a URL stops the WebView from loading it. Page start, finish, error and
 * title events go to open callbacks that subclasses can override. The progress bar is shown on
 * page start and hidden on finish. Back steps through the WebView history and finishes the screen
 * only when no history is left.
 */
package com.dorlalio.drivers.module.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivityWebViewBinding
import com.dorlalio.drivers.module.webview.common.BaseInterceptUrlInterface
import com.dorlalio.drivers.module.webview.common.CommonInterceptUrl
import com.dorlalio.drivers.module.webview.common.JavaScriptInterface
import com.dorlalio.drivers.utils.DorlaLioAppLinkUtils
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.library.base.utils.HttpUrlUtils

open class WebViewActivity  : DorlaLioActivity<WebViewContract.Presenter, ActivityWebViewBinding>()
    ,WebViewContract.WebViewView,JavaScriptInterface.JavaScriptInterfaceListener {

    companion object{
        const val WEB_FROM_DEFAULT = 0;

        /**
         * The URL and title extras are added only when they are non-null. from is always added.
         */
        fun start(context: Context,
                  urlOrLoadData: String?,
                  title: String? = null,
                  from: Int = WEB_FROM_DEFAULT){

            val intent:Intent = Intent(context, WebViewActivity::class.java)
            urlOrLoadData?.let {
                intent.putExtra("url_or_loadData", it)
            }
            title?.let {
                intent.putExtra("title", it)
            }
            intent.putExtra("from", from)
            context.startActivity(intent)
        }

    }

    private var from:Int = WEB_FROM_DEFAULT;
    private var urlOrLoadData: String? = "";
    private var toolBarTitle: String? = "";

    override fun createPresenter(): WebViewPresenter = WebViewPresenter(this)

    override fun createViewBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun needEventBus(): Boolean = false

    override fun initLogic() {
        super.initLogic()

        initWebClient()
        initInterceptUrl()
        get().webViewToolbar.commonBack.setOnClickListener{
            back();
        }
        get().webViewToolbar.webViewClose.setOnClickListener{
            finish();
        }

    }

    /**
     * Order matters, because interceptUrl stops at the first entry that returns true.
     */
    private var interceptUrlList:MutableList<BaseInterceptUrlInterface> = mutableListOf();
    
    private fun initInterceptUrl(){
        val commonInterceptUrl:BaseInterceptUrlInterface = CommonInterceptUrl();
        interceptUrlList.add(commonInterceptUrl);
        interceptUrlList.addAll(buildInterceptUrl());
    }

    /**
     * A null value counts as a URL. Anything that is neither an http nor a file URL is loaded as
     * HTML markup instead, for example "<p>hi</p>".
     */
    private fun isUrl(): Boolean {
        val data = urlOrLoadData ?: return true
        return HttpUrlUtils.isHttpUrl(data) || HttpUrlUtils.isFileUrl(data)
    }

    override fun initData() {

        // A title given here takes priority, because onReceivedTitleCallBack only uses the page
        // title when toolBarTitle is empty.
        intent.getStringExtra("title")?.run{
            toolBarTitle = this;
            setTitleValue(this);
        }

        // A missing or empty extra falls back to a path taken from the intent's data. If that is
        // also empty, a toast is shown and the screen finishes before anything is loaded.
        urlOrLoadData = intent.getStringExtra("url_or_loadData") ?: "";
        if(urlOrLoadData!!.isEmpty()){
            urlOrLoadData = DorlaLioAppLinkUtils.getWebViewPathUrl(intent?.data, "");
        }

        if(urlOrLoadData.isNullOrEmpty()){
            showToast(R.string.data_format_error.toResString());
            finish();
            return;
        }

        from = intent.getIntExtra("from", WEB_FROM_DEFAULT)

        LogUtils.dTag(WebViewActivity::class.java.simpleName, urlOrLoadData);

        if(isUrl()){
            get().webView.loadUrl(urlOrLoadData!!);
        }else {
            get().webView.loadDataWithBaseURL(null, urlOrLoadData!!,"text/html","UTF-8", null)
        }

    }

    private fun initWebClient(){
        get().webView.webViewClient = object :WebViewClient(){

            // Both overloads follow the same rule. A claimed URL returns true, so the WebView does
            // not load it. Otherwise the share button is hidden and the default handling loads the
            // URL in place.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtils.dTag(WebViewActivity::class.java.simpleName, "链接 = $url");
                if(interceptUrl(url)) return true
                shareBtnVisible(false);
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                var url: String? = request?.url?.toString()
                LogUtils.dTag(WebViewActivity::class.java.simpleName, "链接 = $url");
                if(interceptUrl(url)) return true
                shareBtnVisible(false);
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                onPageStartedCallBack(view, url, favicon);
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onPageFinishedCallBack(view, url);
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                onReceivedErrorCallBack(view,request,error);
            }

        }

        get().webView.webChromeClient = object : WebChromeClient(){

            // The progress value ranges from 0 to 100 and drives the toolbar progress bar
            // directly.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                get().webViewProgress.setProgress(newProgress);

            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                onReceivedTitleCallBack(view, title);
            }

        }

    }

    /**
     * Subclasses that override this without calling super lose the progress bar and share-button
     * handling.
     */
    open fun onPageStartedCallBack(view: WebView?, url: String?, favicon: Bitmap?){
        get().webViewProgress.setVisibility(View.VISIBLE);
        shareBtnVisible(false);
    }

    open fun onPageFinishedCallBack(view: WebView?, url: String?){
        get().webViewProgress.setVisibility(View.GONE);
    }

    /**
     * The page's own title is used only when no title extra was given.
     */
    open fun onReceivedTitleCallBack(view: WebView, title: String){
        if(toolBarTitle.isNullOrEmpty()){
            setTitleValue(title);
        }
    }

    override fun onCallBack(
        action: Int,
        result: Any?
    ) {

    }

    /**
     * If the WebView has history, back goes one page back; if not, the activity finishes.
     */
    override fun back(){

        shareBtnVisible(false);
        showOrHideBackBtn(true);
        showOrHideBackBtn(true);
        when {
            get().webView.canGoBack() ->{
                get().webView.goBack();
            }else -> {
                finish();
            }
        }

    }

    /**
     * Hook for subclasses to add interceptors. They run after CommonInterceptUrl, and the default
     * adds none.
     */
    open fun buildInterceptUrl():List<BaseInterceptUrlInterface>{
        return arrayListOf();
    }

    /**
     * Returns false when the list is empty or no interceptor claims the URL, which lets the
     * WebView load it.
     */
    private fun interceptUrl(url:String?):Boolean{
        for (item in interceptUrlList){
            if(item.interceptUrl(this, url))
                return true;
        }
        return false;
    }

    /**
     * The WebView is destroyed before the base class tears down the activity.
     */
    override fun onDestroy() {
        get().webView?.destroy();
        super.onDestroy()
    }

    private fun shareBtnVisible(show: Boolean = false){
        get().webViewToolbar.webviewShare.visibility = if(show) View.VISIBLE else View.GONE;
    }

    protected fun showOrHideBackBtn(show:Boolean){
        get().webViewToolbar.commonBack.visibility = if(show) View.VISIBLE else View.GONE;
    }

    protected fun showOrHideCloseBtn(show:Boolean){
        get().webViewToolbar.webViewClose.visibility = if(show) View.VISIBLE else View.GONE;
    }

    /**
     * Runs after the default error handling. It does nothing here and is meant to be overridden.
     */
    open fun onReceivedErrorCallBack(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ){
    }

}
