/*
 * Declares an empty class with no fields or methods.
 */
package com.solbefen.bwom.domain.controllers;

public class SyncController {
}
