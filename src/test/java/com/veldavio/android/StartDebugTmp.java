package com.veldavio.android;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class StartDebugTmp {
  @Test public void t() throws Exception {
    System.out.println("cwd " + new File(".").getAbsolutePath() + " PATH " + System.getenv("PATH"));
    Process p = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "8089").redirectErrorStream(true).start();
    BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
    String l; int n=0; while ((l = r.readLine()) != null && n++ < 30) { System.out.println("> " + l); if (l.contains("listening")) break; }
    p.destroy();
  }
}
