/*
 * Derived query that finds a ResponsavelArquivo by its nome; it returns an empty Optional when
 * none matches and an error if several do.
 */
package br.org.bratelix.websupport.repository;

import br.org.bratelix.websupport.model.domain.ResponsavelArquivo;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ResponsavelRepository extends JpaRepository<ResponsavelArquivo, String> {

    Optional<ResponsavelArquivo> findByNome(String nome);

}
