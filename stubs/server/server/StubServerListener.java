package server;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.net.Socket;

/**
 * Brings the server stand-in up before the tests run and down after them (surefire's listener).
 * It runs in a JVM of its own: Robolectric puts Conscrypt first among this JVM's security
 * providers, which the JDK's server-side TLS can't use.
 */
public class StubServerListener extends RunListener {
    private Process server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classPath, "server.StubServer")
                .redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        for (int tries = 0; ; tries++) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                return;
            } catch (Exception notYet) {
                if (tries == 200 || !server.isAlive()) throw new IllegalStateException("the server stand-in did not start", notYet);
                Thread.sleep(50);
            }
        }
    }

    @Override
    public void testRunFinished(Result result) {
        server.destroy();
    }
}
