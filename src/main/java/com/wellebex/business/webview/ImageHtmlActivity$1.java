/*
 * Declares an empty package-private class with no members.
 */
package com.wellebex.business.webview;

class ImageHtmlActivity$1 {
}
