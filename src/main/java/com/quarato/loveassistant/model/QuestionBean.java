package com.quarato.loveassistant.model;

/**
 * Question detail answer; only its code and message are read.
 */
public class QuestionBean extends BaseBean {
}
