/*
 * Declares an empty controller class that holds no fields or methods.
 */
package com.solbefen.bwom.domain.controllers;

public class LanguageController {
}
