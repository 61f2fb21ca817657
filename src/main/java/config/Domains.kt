package config

// The app's domain lists under the names these files import.
typealias DomainConfig = domain.DomainConfig

typealias Domains = domain.DomainConfig
