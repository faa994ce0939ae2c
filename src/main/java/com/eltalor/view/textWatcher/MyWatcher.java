package com.eltalor.view.textWatcher;

/**
 * 输入框监听：空实现的 TextWatcher，页面按需重写 afterTextChanged 等方法。
 */
public abstract class MyWatcher extends TextWatcherTools {
}
