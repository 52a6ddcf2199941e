package com.talnofen.vanillapp.service;

// Implemented by the generated service component that injects MyFirebaseMessagingService.
public interface MessagingServiceEntryPoint {
}
