package config

// The app's domain lists under the names these files import.
typealias DomainConfig = domain.DomainConfig

typealias Domains = domain.DomainConfig

// The key-value store under the name the rocket dialog imports.
typealias ConfigStore = storage.AppStorage
