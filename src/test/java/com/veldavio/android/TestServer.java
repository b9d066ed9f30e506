package com.veldavio.android;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

/**
 * Starts the server stand-in (stubs/server/server.py on 127.0.0.1:8089) once per JVM, unless
 * something already answers on the port, and stops it when the JVM exits.
 */
public final class TestServer {
    public static final int PORT = 8089;
    private static Process process;

    private TestServer() {
    }

    public static synchronized void start() {
        // A repeated call, or any process already answering on the port, leaves things as they
        // are. In that case stop() does nothing because process stays null.
        if (process != null || answers()) return;
        try {
            process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(PORT))
                    .redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Blocks until the server prints a line containing "listening". If it exits first,
            // readLine returns null and start fails.
            do {
                line = out.readLine();
            } while (line != null && !line.contains("listening"));
            if (line == null) throw new IllegalStateException("server stand-in did not start");
            Process started = process;
            // Ends the server when the JVM exits, even if stop() is never called.
            Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
            // The server logs every request; reading its output keeps it from blocking.
            Thread drain = new Thread(() -> {
                try {
                    while (out.readLine() != null) { }
                } catch (IOException ignored) { }
            });
            drain.setDaemon(true);
            drain.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the stand-in that start() began; started again, it serves its seed data. */
    public static synchronized void stop() throws InterruptedException {
        if (process == null) return;
        // Waits for the exit so that a following start() does not find the old process still
        // answering on the port.
        process.destroy();
        process.waitFor();
        process = null;
    }

    private static boolean answers() {
        // Any successful connect counts, whatever is listening on the port.
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
