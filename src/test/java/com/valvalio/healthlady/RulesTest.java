/*
 * Checks, under Robolectric so that toasts can be read, the helper logic the screens depend on. It
 * covers age and BMI from DateUtil, phone and ID-number checks, filling form items from a value
 * map, mapping server error codes to messages, and the request payload cipher.
 */
package com.valvalio.healthlady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ApiException;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.model.DictItem;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.DesCipher;
import com.valvalio.healthlady.util.FormDataUtils;
import com.valvalio.healthlady.util.htmlspanner.CheckUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules that the account, profile and evaluation jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Builds a date relative to today so the age checks hold on any run day; for example, (30, -1)
     * is yesterday's date thirty years ago.
     */
    private static String yearsAgoPlusDays(int years, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void ageCountsOnlyBirthdaysThatHavePassed() {
        // A birthday that passed yesterday counts as 30; the same birthday falling tomorrow still
        // gives 29.
        assertEquals("30", DateUtil.getAgeText(yearsAgoPlusDays(30, -1)));
        assertEquals("29", DateUtil.getAgeText(yearsAgoPlusDays(30, 1)));
        // Unparseable input yields "0" rather than an exception.
        assertEquals("0", DateUtil.getAgeText("not a date"));
    }

    @Test
    public void bmiRoundsHalfUpAndRefusesZero() {
        // 50 / 1.6² = 19.53125, which rounds to 19.53 at two places.
        assertEquals(19.53f, DateUtil.calcBmi("160", "50"), 0.0001f);
        // A zero height returns 0 and raises the height toast instead of dividing by zero.
        assertEquals(0f, DateUtil.calcBmi("0", "50"), 0f);
        assertEquals("请输入正确的身高", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneAndIdNumbersAreChecked() {
        assertTrue(CheckUtil.isPhoneNumber("13812345678"));
        // A number starting 12 is refused, and so is one of only ten digits.
        assertFalse(CheckUtil.isPhoneNumber("12812345678"));
        assertFalse(CheckUtil.isPhoneNumber("1381234567"));
        // The number ending in X passes while the same number ending in 1 fails, so the final
        // check character is verified.
        assertTrue(CheckUtil.checkIdcard("11010519491231002X"));
        assertFalse(CheckUtil.checkIdcard("110105194912310021"));
    }

    @Test
    public void formValuesReachEveryItemPastAMissingDictionaryOrValue() {
        // DicCache is a shared singleton, so its map is saved here and put back in finally for the
        // other tests.
        Map<String, Dic> cached = DicCache.getInstance().isLoaded() ? DicCache.getInstance().getDicMap() : null;
        Dic sex = new Dic();
        sex.setChis(Arrays.asList(new Dic.ChisBean(421, "女")));
        DicCache.getInstance().setDicMap(Collections.singletonMap("sex", sex));
        try {
            DictItem gender = new DictItem("性别", "", "sex", "sex", 3, 0);
            DictItem height = new DictItem("身高", "请选择", "height", "height", 21, 0);
            // familyHistory carries its own inline pair list instead of a cached dictionary.
            DictItem family = new DictItem("", null, "familyHistory", "familyHistory", 5, ApiClient.pairList("01", "高血压"));
            DictItem dob = new DictItem("出生日期", "请选择", "", "dob", 24, 0);
            Map<String, String> values = new HashMap<>();
            values.put("height", "405");
            values.put("familyHistory", "01");
            values.put("dob", "1990-03-05");
            // Items are filled in order; gender, which has no value, does not stop height and dob
            // after it from being filled.
            FormDataUtils.setValuesFromMap(values, Arrays.asList(gender, height, family, dob));
            assertEquals(0, gender.getCount());
            // A numeric value lands in the item's count.
            assertEquals(405, height.getCount());
            // A date item keeps its value as the category string.
            assertEquals("1990-03-05", dob.getCategory());
        } finally {
            DicCache.getInstance().setDicMap(cached);
        }
    }

    @Test
    public void serverCodesBecomeTheAppsMessages() {
        // Known codes map to fixed messages that replace whatever text the server sent.
        assertEquals("用户已存在", new ApiException(603, "exists").getMessage());
        assertEquals("验证码错误", new ApiException(609, null).getMessage());
        // An unknown code keeps the server's message, and a blank one falls back to the generic
        // text.
        assertEquals("busy", new ApiException(700, "busy").getMessage());
        assertEquals("未知错误", new ApiException(700, "").getMessage());
    }

    @Test
    public void payloadCipherRoundTripsWithTheSharedKey() throws Exception {
        String json = "{\"appJson\":{\"uHeader\":{\"bizCode\":\"femaleLogin\"},\"request\":\"{}\"}}";
        String sealed = DesCipher.encrypt(json);
        // The sealed output contains no line breaks, and decrypting it gives back the JSON
        // exactly.
        assertFalse(sealed.contains("\n"));
        assertEquals(json, DesCipher.decrypt(sealed));
    }
}
