package com.dorlalio.stub.server;

/**
 * Part of the stand-in for the app's backend: one area's endpoints. Each area is one class in this
 * package that implements this and registers its routes on the server; StandInServer.AREAS names
 * the classes it loads (a class not written yet is skipped), so adding an area is a one-file job.
 * An area that needs its own state keeps it in a class of its own file, reached with
 * {@code server.state().area(TheData.class)}.
 */
public interface Routes {
    void register(StandInServer server);
}
