package app.todo

import com.elnodor.domain.model.SubTask

/**
 * Résultat du parsing d'un lien en tache To-Do structurée.
 *
 * @property content       Texte de la todo (texte de la ligne `- [ ]` sans les hashtags, sinon titre du lien).
 * @property isDone        Marqué accompli via le token `x` dans `- [x]`.
 * @property dueDate       Date d'échéance (timestamp epoch ms) ou null si absente.
 * @property tags          Tags nettoyés en minuscules (sans le préfixe `#`).
 * @property subtasks      Sous-tâches extraites du corps (`  - [ ] xxx`).
 */
data class ParsedTodoFromShaarli(
    val shaarliLinkUrl: String,
    val content: String,
    val isDone: Boolean,
    val dueDate: Long?,
    val tags: List<String>,
    val groupName: String?,
    val subtasks: ArrayList<SubTask>
)
