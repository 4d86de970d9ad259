// Stand-in for PictureSelector's old-name class com.luck.picture.lib.config.LanguageConfig; the served v3 keeps
// the language codes in com.luck.picture.lib.language.LanguageConfig, which this one hands on.
package com.luck.picture.lib.config;

public final class LanguageConfig {
    public static final int CHINESE = com.luck.picture.lib.language.LanguageConfig.CHINESE;

    private LanguageConfig() {
    }
}
