// The kinds of the client's notifications.
package app.core;

public enum NotificationLevel {
   SUCCESS, ERROR
}
