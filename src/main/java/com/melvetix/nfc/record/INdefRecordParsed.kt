package com.melvetix.nfc.record

/** One NDEF record in its parsed form (URI, text, smart poster or unknown). */
interface INdefRecordParsed
