package com.jalvalix.map.compass.digital.weather;

/**
 * Marks the application's module for data binding code generation.
 **/

public class DataBindingTriggerClass {
}
