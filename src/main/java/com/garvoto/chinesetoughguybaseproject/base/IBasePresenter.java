package com.garvoto.chinesetoughguybaseproject.base;

/**
 * Marker for the presenter layer of a screen.
 */
public interface IBasePresenter {
}
