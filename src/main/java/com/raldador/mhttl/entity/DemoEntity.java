package com.raldador.mhttl.entity;

/**
 * Result type of the HttpDataSource calls.
 */
public class DemoEntity {
}
