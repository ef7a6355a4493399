/*
 * Checks TemplateResp's own rules with no gateway or screen: the template helper fills every
 * placeholder field, and each test varies only the type and the address label. The cases cover the
 * filled text and its colour spans, the label length limit, the label check and a round trip
 * through a Parcel.
 */
package com.welretro.jointdist.template_manage

import android.os.Parcel
import android.text.style.ForegroundColorSpan
import com.welretro.jointdist.template_manage.bean.TemplateResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SMS template rules the send screens rest on: text filling, label limit, label choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TemplateRespRulesTest {

    private fun template(type: String, label: String?) = TemplateResp(
        name = "t", content = "【{expressCode}】{billCode}到{addressLabel}，电话{mobile}\$", type = type,
        expressCode = "YTO", billCode = "YT100", addressLabel = label, mobile = "138"
    )

    @Test
    fun fillsPlaceholdersAndColoursTheFilledParts() {
        val t = template("standard", "东门")
        // The four placeholders take the fields' values, and the content's trailing "$" is not in
        // the filled text.
        assertEquals("【YTO】YT100到东门，电话138", t.formatContent)
        val spans = t.formatContentSpanColor.getSpans(0, t.formatContent.length, ForegroundColorSpan::class.java)
        // One colour span for each of the four filled placeholders.
        assertEquals(4, spans.size)
    }

    @Test
    fun labelLengthLimitDependsOnTemplateTypeAndReviseAddress() {
        // standard: 13 - 2 + count; other types: 15 - 2 + count; a 4-char "..地址.." label costs 4
        assertEquals(14, template("standard", "东门").getLimitLength(3))
        assertEquals(16, template("custom", "东门").getLimitLength(3))
        // Same count and type as the line above, but this label brings the limit from 16 down to
        // 14.
        assertEquals(14, template("custom", "校正地址").getLimitLength(3))
    }

    @Test
    fun labelIsCheckedOnlyWhenItMatchesWithoutBrackets() {
        assertTrue(template("standard", "<东门>").isChecked("东门"))
        assertFalse(template("standard", "<东门>").isChecked("西门"))
        // A label equal to the given text is still unchecked here.
        assertFalse(template("standard", "校正地址").isChecked("校正地址"))
    }

    @Test
    fun parcelsThroughABundle() {
        val p = Parcel.obtain()
        template("standard", "东门").writeToParcel(p, 0)
        // Reading starts where writing began.
        p.setDataPosition(0)
        @Suppress("UNCHECKED_CAST")
        val creator = TemplateResp::class.java.getField("CREATOR").get(null) as android.os.Parcelable.Creator<TemplateResp>
        val back = creator.createFromParcel(p)
        // A template built from the same arguments must equal the one read back.
        assertEquals(template("standard", "东门"), back)
        p.recycle()
    }
}
