/*
 * Derived query that fetches one Parametro by id; it returns null, not an Optional, when no row
 * matches.
 */
package br.org.bratelix.websupport.repository;

import br.org.bratelix.websupport.model.domain.Parametro;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ParametroRepository extends JpaRepository<Parametro, Integer> {

    Parametro findParametroById(Integer id);
}
