/*
 * Declares no fields or methods; instances carry no data of their own.
 */
package com.raldador.youzi.bean;

public class EnterGameBean {
}
