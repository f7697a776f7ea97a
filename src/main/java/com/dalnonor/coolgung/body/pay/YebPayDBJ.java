/*
 * Declares an empty type with no fields and no methods.
 */
package com.dalnonor.coolgung.body.pay;

public class YebPayDBJ {
}
