package garlavia.kanji.licensing.examination.grade07;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
