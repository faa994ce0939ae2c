package com.eltalor.base;

/**
 * 懒加载 Fragment（与 RxLazyFragment 相同：isPrepared、isVisible、lazyLoad）
 */
public abstract class RxLazyAlphaFragment<T> extends RxLazyFragment<T> {
}
