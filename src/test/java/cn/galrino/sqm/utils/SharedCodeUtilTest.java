package cn.galrino.sqm.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A share code reads back to the id it was made from, padded or not. */
public class SharedCodeUtilTest {

    @Test
    public void codesReadBackToTheirIds() {
        // 36 is the digit 'A'; 123 is short enough to be padded
        long withDigitA = 36L * 62 * 62 * 62 * 62 * 62 * 62 + 7;
        assertEquals(withDigitA, SharedCodeUtil.codeToId(SharedCodeUtil.idToCode(withDigitA)).longValue());
        assertEquals(123L, SharedCodeUtil.codeToId(SharedCodeUtil.idToCode(123L)).longValue());
    }
}
