/*
 * Gzips a file into a copy whose name adds a suffix, and saves and loads text files in an
 * XOR-masked form followed by two checksum bytes. The text writer masks the string's bytes with
 * key array a through b(byte[],int[]). The text reader unmasks with the same array a through
 * a(byte[],int[]) and drops one trailing newline, so both sides must share that key. The
 * compressor stands apart and hands its byte handling to g_2 helpers.
 */
package com.uc.crashsdk.a;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

public final class b_2 {
	// 8-entry XOR keys; placeholder values
	private static final int[] a = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
	private static final int[] b = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
	private static final int[] c = new int[]{0, 0, 0, 0, 0, 0, 0, 0};

	// Gzips the file into fileName + postFix; returns the new name, or fileName when nothing was written.
	public static String a(final String fileName, final String postFix, final boolean enableCompress) {
		if (!enableCompress) {
			return fileName;
		}
		if (g_2.a(fileName)) {
			return fileName;
		}
		final File file = new File(fileName);
		// Only existing files of at most 3145728 bytes (3 × 1024 × 1024) are compressed. Missing,
		// larger or empty files return fileName unchanged.
		if (file.exists() && file.length() <= 3145728L) {
			byte[] data = g_2.e(file);
			if (data != null && data.length > 0) {
				boolean success = true;
				String targetName;
				boolean compressed;
				if (enableCompress) {
					ByteArrayOutputStream byteStream = null;
					GZIPOutputStream gzipStream = null;
					try {
						byteStream = new ByteArrayOutputStream();
						gzipStream = new GZIPOutputStream(byteStream);
						gzipStream.write(data);
						byteStream.flush();
					} catch (final Throwable exception) {
						g_2.a(exception);
					} finally {
						g_2.a(byteStream);
						g_2.a(gzipStream);
					}
					boolean converted;
					// If byteStream was never created, toByteArray throws here, and the catch
					// makes the method return fileName.
					try {
						data = byteStream.toByteArray();
						converted = true;
					} catch (final Throwable exception) {
						g_2.a(exception);
						converted = false;
					}
					if (!converted || data == null || data.length <= 0) {
						return fileName;
					}
					// Example: "/x/crash.log" with postFix ".gz" yields "/x/crash.log.gz".
					targetName = androidx.appcompat.view.TextConcat.concat(fileName, postFix);
					compressed = true;
				} else {
					compressed = false;
					targetName = fileName;
				}
				if (compressed) {
					String tempName;
					boolean replaceOriginal;
					// When targetName equals the file's own name, the bytes are first written to
					// targetName + ".tmp". The original is then deleted and the temp file renamed
					// onto it. A failed write returns fileName instead of targetName.
					if (targetName.equals(file.getName())) {
						tempName = androidx.appcompat.view.TextConcat.concat(targetName, ".tmp");
						replaceOriginal = true;
					} else {
						replaceOriginal = false;
						tempName = targetName;
					}
					final File tempFile = new File(tempName);
					if (!g_2.a(tempFile, data)) {
						success = false;
					} else if (replaceOriginal) {
						file.delete();
						tempFile.renameTo(file);
					}
					if (success) {
						return targetName;
					}
				}
			}
		}
		return fileName;
	}

	// XOR-decodes data with key and checks the two trailing checksum bytes.
	private static byte[] a(final byte[] data, final int[] key) {
		final int offset = 0;
		final int length = 2;
		// Input of exactly 2 bytes can decode to an empty array, which the text reader treats as
		// failure. Shorter input returns null, as do a null key and a key whose length is not 8.
		if (data.length - 0 >= length) {
			if (key == null) {
			} else if (key.length != 8) {
			} else {
				final int metadataLength = 2;
				try {
					// Example with 5 input bytes: testLength is 3, and bytes 0–2 are XORed with
					// key[0], key[1] and key[2]. The checksum is the XOR of those 3 decoded bytes,
					// and bytes 3 and 4 must equal it XORed with key[0] and key[1].
					final int testLength = data.length - metadataLength - 0;
					final byte[] testData = new byte[testLength];
					byte checksum = 0;
					for (int i = 0; i < testLength; i++) {
						testData[i] = (byte) (data[i + offset] ^ key[i % 8]);
						checksum = (byte) (checksum ^ testData[i]);
					}
					if (data[testLength + offset] != (byte) ((key[0] ^ (int) (checksum & 255)) & 255)) {
					} else if (data[testLength + 1 + 0] != (byte) ((key[1] ^ (int) (checksum & 255)) & 255)) {
					} else {
						return testData;
					}
				} catch (final Exception exception) {
					g_2.a(exception);
				}
			}
		}
		return null;
	}

	// XOR-encodes data with key and appends two checksum bytes.
	private static byte[] b(final byte[] data, final int[] key) {	
		if (data != null) {
			if (key != null) {
				if (key.length == 8) {
					try {
						// Output is data.length + 2 bytes. The checksum covers the plain bytes,
						// which is what the decoder recomputes after unmasking.
						final int length = data.length + 2;
						final byte[] encoded = new byte[length];
						byte checksum = 0;
						for (int i = 0; i < data.length; i = (i + 1)) {
							encoded[i] = (byte) (data[i] ^ key[i % 8]);
							checksum = (byte) (checksum ^ data[i]);
						}
						encoded[data.length] = (byte) (checksum ^ key[0]);
						encoded[data.length + 1] = (byte) (checksum ^ key[1]);
						return encoded;
					} catch (final Exception exception) {
						g_2.a(exception);
						return null;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the decoded text in the platform charset, or null for a missing file, a checksum
	 * mismatch, empty decoded data or any exception.
	 */
	public static String a(final String path) {
		final File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(file);
			final byte[] data = new byte[(int) file.length()];
			stream.read(data);
			// The stream goes to g_2.a and is nulled at once, so the finally block receives null
			// rather than the same stream again.
			g_2.a(stream);
			stream = null;
			final byte[] decoded = a(data, a);
			if (decoded == null || decoded.length <= 0) {
				return null;
			}
			// drop a single trailing newline
			final int newLength = decoded.length - 1;
			if (decoded[newLength] == 10) {
				return new String(decoded, 0, newLength);
			} else {
				return new String(decoded);
			}
		} catch (final Exception exception) {
			g_2.a(exception);
		} finally {
			g_2.a(stream);
		}
		return null;
	}

	/**
	 * Returns true only after the masked bytes were written. A failed open or failed masking gives
	 * false, and the latter leaves the newly opened file empty. mText must be non-null, since
	 * getBytes runs outside any try.
	 */
	public static boolean a(final String path, final String mText) {
		FileOutputStream fos = null;
		try {
			File localFile = new File(path);
			if (localFile.exists()) {
				localFile.delete();
			}
			fos = new FileOutputStream(localFile);
		} catch (final Throwable exception) {
			g_2.a(exception);
		}
		if (fos == null) {
			return false;	
		} else {
			final byte[] data = mText.getBytes();
			final byte[] encryptedData = b(data, a);
			if (encryptedData == null) {
				g_2.a(fos);
			} else {
				boolean result = false;
				try {
					fos.write(encryptedData);
					result = true;
				} catch (final Throwable exception) {
					g_2.a(exception);
				} finally {
					g_2.a(fos);
				}
				return result;
			}
		}
		return false;
	}

}
