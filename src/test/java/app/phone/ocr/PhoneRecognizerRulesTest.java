/*
 * Runs PhoneRecognizer over lists of CharArea built from plain strings, one entry per character,
 * each with its own confidence. The tests check that the extracted number's text lands in the
 * Graph's adjacency field and a score in vertexCount, and when null comes back instead. They also
 * check that PhonePatterns.phonePattern accepts 11-digit mobile numbers only.
 */
package app.phone.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Picking the phone number out of the recognised characters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneRecognizerRulesTest {

    private static List<CharArea> chars(String text, float... conf) {
        List<CharArea> list = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            CharArea c = new CharArea();
            c.text = String.valueOf(text.charAt(i));
            // Missing confidences default to 90, so chars("98765") gives five characters, all at
            // 90.
            c.confidence = conf.length > i ? conf[i] : 90f;
            list.add(c);
        }
        return list;
    }

    @Test
    public void phoneIsFoundWithItsWeakestCharConfidence() {
        float[] conf = new float[16];
        java.util.Arrays.fill(conf, 95f);
        // 61.5 is the lowest confidence among the number's digits.
        conf[3] = 61.5f;   // inside the number
        conf[0] = 10f;     // before it
        Graph box = PhoneRecognizer.instance.extractPhoneNumber(chars("TEL13812345678#", conf));
        assertEquals("13812345678", box.adjacency);
        // 61.5 comes back as 61. The score is the weakest confidence inside the number, and the 10
        // before it does not count.
        assertEquals(61, box.vertexCount);
    }

    @Test
    public void noPhoneGivesLowScoreOrNothing() {
        Graph box = PhoneRecognizer.instance.extractPhoneNumber(chars("98765"));
        // No number gives an empty text, not null, when there are enough characters.
        assertEquals("", box.adjacency);
        assertEquals(5, box.vertexCount);
        // Two characters is too few, and nine repeated ones are rejected. Both give null rather
        // than an empty box.
        assertNull("too few sure characters", PhoneRecognizer.instance.extractPhoneNumber(chars("98", 90f, 90f)));
        assertNull("too many ones", PhoneRecognizer.instance.extractPhoneNumber(chars("111111111")));
    }

    @Test
    public void phonePatternAcceptsMobileNumbersOnly() {
        assertEquals(true, PhonePatterns.phonePattern.matcher("15912345678").matches());
        // Same length, but a second digit of 2 fails. The next line fails on ten digits.
        assertEquals(false, PhonePatterns.phonePattern.matcher("12912345678").matches());
        assertEquals(false, PhonePatterns.phonePattern.matcher("1591234567").matches());
    }
}
