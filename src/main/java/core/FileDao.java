/*
 * Member-less annotation with default class retention, so reflection cannot see it at runtime.
 */
package core;

public @interface FileDao {
}
