/*
 * Reads this process's CPU usage by running top once for its own pid and parsing the text output.
 * A lazily created singleton holds the pid and the command built from it. Each call to
 * getCpuRateFromTerminal starts a new process and destroys it afterwards. An IOException, or a
 * line that lacks the expected shape, leaves the result at 0.
 */
package com.brivitro.framework.zmas.power.cpu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Cpu利用率监测
 */
public class CPUMonitor {

    private final int pid;

    /**
     * Not final because the constructor appends the pid, giving "top -n 1 -p " followed by that
     * pid, so only one process is listed.
     */
    private String COMMAND = "top -n 1 -p ";

    /**
     * volatile, together with the double-checked lock in getInstance, lets other threads see only
     * a fully built instance.
     */
    private static volatile CPUMonitor recorder = null;

    private CPUMonitor() {
        pid = android.os.Process.myPid();
        COMMAND += pid;
    }

    public static CPUMonitor getInstance() {
        if (recorder == null) {
            synchronized (CPUMonitor.class) {
                if (recorder == null) {
                    recorder = new CPUMonitor();
                }
            }
        }
        return recorder;
    }


    /**
     * 执行 top 命令并解析本进程的 CPU 占用率，结果按 CPU 核数平均。
     * 取读到空白行（" "）或结束之前的倒数第二行进行解析。
     */
    public float getCpuRateFromTerminal() {

        float cpuRate = 0;
        Process p = null;
        BufferedReader reader = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            p = runtime.exec(COMMAND);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String tempStr = null;
            String lastLine = null;
            String targetLine = null;
            // Keeps the last two lines read, so targetLine ends as the next-to-last line: with
            // lines A, B, C and then " ", targetLine is B.
            while ((tempStr = reader.readLine()) != null) {
                if (tempStr.equals(" ")) {
                    break;
                } else {
                    targetLine = lastLine;
                    lastLine = tempStr;
                }
            }

            List<String> itemList = new ArrayList<String>();
            // If fewer than two lines were read targetLine is null and the result stays 0.
            if (targetLine == null) {
                return cpuRate;
            }
            String[] itemArray = targetLine.trim().split(" ");
            for (String item : itemArray) {
                // Keeps only numeric tokens; splitting on single spaces leaves empty strings
                // between runs of spaces, and this filter drops them.
                if (item.matches("^[0-9]+(.[0-9]+)?$")) {
                    itemList.add(item);
                }
            }

            int cpuCoreNum = Runtime.getRuntime().availableProcessors();
            // Used only if exactly four numeric tokens remain and the first equals the pid. The
            // third is taken as the rate and divided by the core count, so 40 on a 4-core device
            // gives 10.
            if (itemList.size() == 4 && itemList.get(0).equals(String.valueOf(pid))) {
                cpuRate = Float.parseFloat(itemList.get(2).toString());
                cpuRate = cpuRate / (float) cpuCoreNum;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return cpuRate;
    }
}
