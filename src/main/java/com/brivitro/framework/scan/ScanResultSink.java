package com.brivitro.framework.scan;

/**
 * The side of a capture that hands the decoded result on.
 */
public interface ScanResultSink {
}
