package com.cyrozo.ixrodex.entity;

public class LinkedInInfoVO2 {
}
