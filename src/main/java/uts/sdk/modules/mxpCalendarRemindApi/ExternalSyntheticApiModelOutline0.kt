/*
 * Declares an empty class with no members, constructor or behavior.
 */
package uts.sdk.modules.mxpCalendarRemindApi

class ExternalSyntheticApiModelOutline0
