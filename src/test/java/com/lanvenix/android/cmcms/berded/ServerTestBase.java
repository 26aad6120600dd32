/*
 * Gives every test a fresh copy of the sample shop data in a temp directory. ShopServer serves the
 * copy over HTTP on a free port, the app's server_url preference points at it, and FeedParser
 * already holds feed.json. startServer and stopServer bracket each test. Subclasses use waitFor to
 * drive the main looper while background work runs, contactLogs to read what the server appended
 * to contact_log.txt, and nextStartedActivity to see which screen the code tried to open.
 */
package com.lanvenix.android.cmcms.berded;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lanvenix.berdedandroid.feeds.FeedParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Serves a copy of stubs/sample with the stubs' ShopServer, points the setting server_url at it
 * and loads the sample's feed.json into FeedParser.
 */
public abstract class ServerTestBase {

    protected Path dir;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // A new directory per test keeps contact_log.txt lines from earlier tests out of the
        // counts that contactLogs waits for.
        dir = Files.createTempDirectory("shop");
        Path sample = Paths.get("stubs/sample");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : files.collect(Collectors.toList())) {
                // Files.walk lists a directory before its contents, so each parent exists by the
                // time the files under it are copied.
                Path copy = dir.resolve(sample.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        // ShopServer sits in the default package and cannot be imported here, so it is loaded by
        // name and its static start is invoked reflectively. Port 0 takes any free port, which is
        // read back from the server's address.
        server = (HttpServer) Class.forName("ShopServer").getMethod("start", String.class, int.class)
                .invoke(null, dir.toString(), 0);
        // commit writes synchronously, so the URL is stored before any activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        // The feed is parsed directly, so screens that read FeedParser have data without fetching
        // it.
        FeedParser.getInstance().parseFeed(Files.readString(dir.resolve("feed.json")));
    }

    @After
    public void stopServer() {
        // stop(0) closes the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** Runs the main looper until condition holds, for 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idling plus a 20 ms sleep give about 10 s. The sleep lets
        // background threads, such as HTTP calls, make progress before the next idle.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The contact logs that the server has recorded, waiting for count of them. */
    protected List<String> contactLogs(int count) throws Exception {
        // Waits for at least count lines and then reads the file again, so more than count lines
        // can come back.
        waitFor(() -> contactLogLines().size() >= count);
        return contactLogLines();
    }

    private List<String> contactLogLines() {
        try {
            Path log = dir.resolve("contact_log.txt");
            // A missing log file means nothing has been posted yet and gives an empty list.
            return Files.exists(log) ? Files.readAllLines(log) : List.of();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static Intent nextStartedActivity() {
        // Idling first lets posted startActivity calls run. The result is null when no activity
        // was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
