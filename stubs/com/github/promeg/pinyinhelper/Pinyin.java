// Stand-in for TinyPinyin (com.github.promeg:tinypinyin): upper-case readings without tones, taken from
// pinyin4j (com.belerweb:pinyin4j); words of the user dictionaries take their given readings.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static List<PinyinDict> dicts = new ArrayList<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        dicts = config == null ? new ArrayList<>() : new ArrayList<>(config.dicts);
    }

    /**
     * Every character of the Han script counts as Chinese here, including extension blocks,
     * compatibility ideographs and radicals, whereas TinyPinyin counts only characters from U+4E00
     * to U+9FA5 that its table reads, plus 〇; where pinyin4j has no reading for such a character,
     * toPinyin still returns it unchanged.
     */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** The reading of c in capitals, or c itself when it is not a Chinese character. */
    public static String toPinyin(char c) {
        if (isChinese(c)) {
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                if (readings != null && readings.length > 0) {
                    return readings[0];
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
        }
        return String.valueOf(c);
    }

    /** The readings of str joined by separator; dictionary words, longest first, use their given readings. */
    public static String toPinyin(String str, String separator) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] wordReadings = null;
            int wordLength = 0;
            for (PinyinDict dict : dicts) {
                if (dict.words() == null) {
                    continue;
                }
                for (String word : dict.words()) {
                    if (word.length() > wordLength && str.startsWith(word, i)) {
                        wordReadings = dict.toPinyin(word);
                        wordLength = word.length();
                    }
                }
            }
            if (wordReadings != null) {
                for (String reading : wordReadings) {
                    if (out.length() > 0) {
                        out.append(separator);
                    }
                    out.append(reading);
                }
                i += wordLength;
            } else {
                if (out.length() > 0) {
                    out.append(separator);
                }
                out.append(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return out.toString();
    }

    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
