package com.basgeekball.awesomevalidation;

/**
 * Stand-in for the AwesomeValidation library, which no registry here serves. LoginActivity only
 * declares a field of this type and never validates with it, so the stand-in has no members.
 */
public class AwesomeValidation {
}
