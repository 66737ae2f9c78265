// Stand-in for the AIR runtime's Java API (the host).
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}
