package com.lannomex.vtvgo.flow;

/** Segue transitions */
public enum SegueType { SWIPE_LEFT, FADE }
