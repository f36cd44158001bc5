package com.garvoto.chinesetoughguybaseproject.base;

/**
 * Marker for the view layer of a screen.
 */
public interface IBaseView {
}
