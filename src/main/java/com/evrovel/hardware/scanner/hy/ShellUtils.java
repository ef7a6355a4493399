/*
 * Runs commands by writing them, one per line, to the standard input of a spawned sh or su shell,
 * and returns that shell's exit status. checkRootPermission treats su as working when echo exits
 * with 0.
 */
package com.evrovel.hardware.scanner.hy;

import java.io.DataOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Runs shell commands, as root when asked (through su); false/-1 when the shell cannot be started.
 */
public class ShellUtils {

    public static boolean checkRootPermission() {
        return execCommand("echo root", true) == 0;
    }

    public static int execCommand(String command, boolean isRoot) {
        return execCommand(Collections.singletonList(command), isRoot);
    }

    public static int execCommand(List<String> commands, boolean isRoot) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                os.write(command.getBytes());
                os.writeBytes("\n");
            }
            // Without the final exit the shell keeps reading input, and waitFor never returns.
            os.writeBytes("exit\n");
            os.flush();
            return process.waitFor();
        } catch (Exception e) {
            // Failing to start the shell, write to it or wait for it gives -1.
            return -1;
        } finally {
            if (process != null) process.destroy();
        }
    }
}
