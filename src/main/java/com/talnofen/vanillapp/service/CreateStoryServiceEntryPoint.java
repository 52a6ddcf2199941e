package com.talnofen.vanillapp.service;

// Implemented by the generated service component that injects CreateStoryService.
public interface CreateStoryServiceEntryPoint {
}
