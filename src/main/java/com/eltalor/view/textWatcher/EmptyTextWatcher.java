package com.eltalor.view.textWatcher;

/**
 * 空实现的 TextWatcher，按需重写其中的方法。
 */
public abstract class EmptyTextWatcher extends TextWatcherTools {
}
