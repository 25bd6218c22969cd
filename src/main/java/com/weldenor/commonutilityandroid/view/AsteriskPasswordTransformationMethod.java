/*
 * Password transformation that returns a view over the typed text rather than a copy. The wrapper
 * reports the source's length but answers every character with an asterisk, and its sub-sequences
 * and toString keep the masking.
 */
package com.weldenor.commonutilityandroid.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Password transformation that shows each character as an asterisk.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Wraps the source rather than copying it, so the length follows later edits to the source
        // text.
        return new AsteriskCharSequence(source);
    }

    private static class AsteriskCharSequence implements CharSequence {
        private final CharSequence source;

        AsteriskCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            // Every position masks as '*', so the real characters are never read.
            return '*';
        }

        @NonNull
        @Override
        public CharSequence subSequence(int start, int end) {
            return new AsteriskCharSequence(source.subSequence(start, end));
        }

        @NonNull
        @Override
        public String toString() {
            // Builds the string from the length alone; for example, a source of length 3 gives
            // "***".
            char[] chars = new char[length()];
            java.util.Arrays.fill(chars, '*');
            return new String(chars);
        }
    }
}
