package com.zalrilia.awareness.project.Models;

/**
 * The User object of reg_response. Nothing reads it, so no keys are declared.
 */
public class user_model {
}
