/*
 * Stand-in for App Inventor's component runtime (not served by any registry): what an event
 * comes from. Components and screens implement it.
 */
package com.google.appinventor.components.runtime;

public interface Component {
}
