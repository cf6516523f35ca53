package com.zalrilia.awareness.project.Models;

/**
 * An entry of PersonalHistoryRequest's PatientScores. Nothing fills it, so no keys are declared.
 */
public class PatientScore {
}
