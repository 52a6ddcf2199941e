/*
 * Three-way status value: SUCCESS, ERROR or LOADING, carrying no data.
 */
package com.talnofen.vanillapp.api;

public enum Status {
   SUCCESS,
   ERROR,
   LOADING;
}
