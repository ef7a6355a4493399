/* Stand-in for the faults of the Baidu express-receipt OCR SDK (com.baidu.vis.ocrexpressreceipt.SDKExceptions). */
package com.baidu.vis.ocrexpressreceipt;

public class SDKExceptions {
    public static class IlleagleLicense extends Exception {
    }

    public static class NotInit extends Exception {
    }

    public static class MissingModleFileInAssetFolder extends Exception {
    }

    public static class IlleagleCpuArch extends Exception {
    }

    public static class NoSDCardPermission extends Exception {
    }

    public static class RGBABytesLengthNotMatch extends Exception {
    }

    public static class NV21BytesLengthNotMatch extends Exception {
    }

    public static class LoadLicenseLibraryError extends Exception {
    }

    public static class LoadNativeLibraryError extends Exception {
    }
}
