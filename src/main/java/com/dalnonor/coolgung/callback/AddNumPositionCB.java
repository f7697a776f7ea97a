package com.dalnonor.coolgung.callback;

/**
 * Callback kept by a cart row for its amount buttons.
 */
public interface AddNumPositionCB {
}
