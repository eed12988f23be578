/*
 * Maps each lowercase ASCII letter to the uppercase letter at the same index, for display only.
 * The two arrays must keep equal length and matching order.
 */
package cn.galrino.sqm.ui.widget.common;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框显示用：小写字母显示成大写（如邀请码）。只改显示，getText() 仍是输入的原文。
 */
public class AlphabetReplaceMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
