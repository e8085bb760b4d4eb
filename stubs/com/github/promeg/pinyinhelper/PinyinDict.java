// Stand-in for TinyPinyin (com.github.promeg:tinypinyin): a user dictionary of word readings.
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    Set<String> words();

    String[] toPinyin(String word);
}
